/*
 * Names three lifecycle pairings: resume/pause, create/destroy and start/stop.
 */
package app.lifecycle

enum class LifecycleMode { ResumePause, CreateDestroy, StartStop }
