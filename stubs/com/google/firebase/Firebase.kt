// Stand-in for Firebase's com.google.firebase.Firebase (Firebase is not served): the entry point the
// Kotlin extensions hang from.
package com.google.firebase

object Firebase
