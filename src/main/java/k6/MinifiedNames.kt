// Gson under its minified names (com.google.gson.reflect).
package k6

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
