// MVICore under its minified names (com.badoo.mvicore.feature).
package u1

typealias a_2<Wish, Effect, State, News> = com.badoo.mvicore.feature.ActorReducerFeature<Wish, Effect, State, News>
