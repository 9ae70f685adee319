// MVICore under its minified names: the feature base MapStore extends (com.badoo.mvicore.feature).
package wi

typealias b_2<Wish, Effect, State, News> = com.badoo.mvicore.feature.ActorReducerFeature<Wish, Effect, State, News>
