package com.badoo.mvicore.android.lifecycle

// No lifecycle or observer factory is supplied, so construction always fails
class CreateDestroyBinderLifecycle protected constructor() :
        BaseAndroidBinderLifecycle(
                androidLifecycle = null!!,
                observerFactory = null!!
        )
