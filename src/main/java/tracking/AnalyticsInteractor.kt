/*
 * Exposes analytics.AnalyticsInteractor under the tracking package.
 */
package tracking

typealias AnalyticsInteractor = analytics.AnalyticsInteractor
