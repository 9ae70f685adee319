/*
 * A stateless dialog model; MigrationNewsMapper shows it for MigrationIdle news.
 */
package app.scan.presentation

object MigrationFailedDialog : DialogModel
