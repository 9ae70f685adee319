package app.analytics

typealias AnalyticsInteractor = analytics.AnalyticsInteractor
