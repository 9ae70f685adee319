/*
 * Reads the scan list of a MainActivity as text. For every adapter position the adapter itself
 * creates and binds a fresh view holder, so rows that are off screen are read too. The visible,
 * non-empty TextViews of a row are joined with " | ". Clicks look for a Button by its text among
 * those same views, and await polls the looper until the rows meet a condition.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The scan screen of a MainActivity as a user reads it: each row of its list bound by the list's
 * own delegates, as the texts it shows (" | " between them), and its buttons clicked by their text.
 */
object ScanScreen {
    private fun views(main: MainActivity): List<View> = views(main.findViewById<RecyclerView>(R.id.scan_list))

    fun views(list: RecyclerView): List<View> {
        val adapter = list.adapter!!
        // The holders are made outside the RecyclerView's layout, so the result never depends on
        // which rows happen to be laid out.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun texts(view: View): List<TextView> = when {
        // A hidden view drops its whole subtree, so the texts under a gone layout are not read.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.takeIf { it.text.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun rows(main: MainActivity): List<String> = rows(main.findViewById<RecyclerView>(R.id.scan_list))

    fun rows(list: RecyclerView): List<String> = views(list).map { row -> texts(row).joinToString(" | ") { it.text } }

    fun click(main: MainActivity, button: String) = click(main.findViewById<RecyclerView>(R.id.scan_list), button)

    /**
     * The click lands on a freshly bound copy of the row, whose listener came from bindViewHolder.
     * first() throws NoSuchElementException when no visible button has that text.
     */
    fun click(list: RecyclerView, button: String) =
        views(list).flatMap(::texts).filterIsInstance<Button>().first { it.text == button }.performClick()

    /** Runs the main looper (the list's diff and the stores' io work run on other threads) until the rows meet [done]. */
    fun await(main: MainActivity, feed: () -> Unit = {}, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (!done(rows(main)) && System.currentTimeMillis() < end) {
            feed()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the 10 seconds run out first, the assertion fails with the rows last shown.
        return rows(main).also { assertTrue("the scan screen shows $it", done(it)) }
    }
}
