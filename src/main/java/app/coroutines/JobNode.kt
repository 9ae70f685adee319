package app.coroutines

abstract class JobNode : ListNodeBase(), DisposableHandle, ChildHandle {
    /**
     * Must be assigned before dispose or toString, or lateinit access throws.
     */
    lateinit var job: JobSupport

    override val list: NodeList? get() = null
    override val isActive: Boolean get() = true
    override fun dispose() = job.removeNode(this)
    override fun toString(): String = "${DebugStrings.simpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
