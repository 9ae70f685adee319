/*
 * Shows scan progress: checked cells split into passed and failed bars, cells found measured
 * against the check limit, and the probability percentage coloured by level. onCreateView looks up
 * the views, and onViewCreated then creates a CellMarksPresenter, which pushes each ScanState
 * through onViewModelUpdated into renderState. renderState resets the bars and starts counting
 * animations that pause on the io scheduler and update views on the main thread. Their
 * subscriptions collect in one CompositeDisposable that onDestroy disposes. Under a limited plan,
 * the station views open the subscription screen.
 */
package app.scanprogress

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cells.CellsStore
import app.checks.CheckLimit
import app.checks.CheckLimitProvider
import app.rx3.addTo
import com.lorletia.eaglesecurity_free.activity.SubscriptionActivity
import com.lorletia.eaglesecurity_unlim.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import news.feed.MarkStore
import org.koin.android.ext.android.get
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ScanProgressFragment : Fragment() {

    /**
     * Holds every counting animation that renderState starts, across repeated renders, and is
     * disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private lateinit var mOkProgressBar: ProgressBar
    private lateinit var mFailureProgressBar: ProgressBar
    private lateinit var stationsProgressBar: ProgressBar
    private lateinit var mAppCount: TextView
    private lateinit var mStationCount: TextView
    private lateinit var tvProbability: TextView
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No reference to the presenter is kept here; it is handed viewLifecycleOwner, whose
        // resume and pause events drive its binding.
        CellMarksPresenter(
                viewLifecycleOwner,
                get<MarkStore>(),
                Consumer<ScanState>(::onViewModelUpdated),
                get<CellsStore>(),
                get<CheckLimitProvider>()
        )
    }

    @SuppressLint("SetTextI18n")
    fun renderState(viewModel: ScanState) {
        // These three views are hidden on every render.
        progressBar1.visibility = View.GONE
        progressBar2.visibility = View.GONE
        progressBar3.visibility = View.GONE

        // Both bars are scaled to the checked count and start from zero. The red bar stays
        // invisible until the first failed index reaches it.
        mOkProgressBar.run {
            max = viewModel.checkedCellsNumber
            progress = 0
            visibility = View.VISIBLE
        }
        mFailureProgressBar.run {
            max = viewModel.checkedCellsNumber
            progress = 0
            visibility = View.INVISIBLE
        }

        // Each emitted index first sleeps on an io thread, so the main thread never blocks, and is
        // then applied to the bars on the main thread.
        addTo(disposables, j8.k_2
            .range(0, viewModel.checkedCellsNumber)
            .doOnNext(::pauseAfterDelay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateOkProgress(viewModel, it) })

        stationsProgressBar.visibility = View.VISIBLE

        // checksNumber holds a CheckLimit, not a count, and it decides whether the station label
        // reads as a fraction of the plan's allowance or as a bare number.
        when (val limit = viewModel.checksNumber) {
            is CheckLimit.LimitedChecks -> {
                val maxCheckedCellsNumber = limit.checksNumber

                stationsProgressBar.run {
                    visibility = View.VISIBLE
                    max = maxCheckedCellsNumber
                }

                if (viewModel.totalCellsNumber > 0) {
                    // Each emitted value sets the bar and label directly; for example, value 3
                    // with an allowance of 10 shows 3/10.
                    addTo(disposables, j8.k_2
                        .range(1, viewModel.totalCellsNumber)
                        .doOnNext(::pauseForStations)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateStationCount(maxCheckedCellsNumber, it) })
                } else {
                    // With no cells there is nothing to animate, so the zero state is set straight
                    // away.
                    stationsProgressBar.progress = 0
                    mStationCount.text = "0/$maxCheckedCellsNumber"
                }

                // Red once the cells found reach the allowance. With an allowance of 10, finding
                // 10 cells turns the label red and finding 9 keeps it white.
                if (viewModel.totalCellsNumber >= maxCheckedCellsNumber) {
                    mStationCount.setTextColor(resources.getColor(R.color.red, null))
                } else {
                    mStationCount.setTextColor(resources.getColor(R.color.white, null))
                }
                // Only limited plans get listeners that send the user to the subscription screen.
                Intent(requireContext(), SubscriptionActivity::class.java).let(::bindClickListeners)
            }
            is CheckLimit.UnlimitedChecks -> {
                // Unlimited plans hide the bar and show only the running count, though
                // updateStationCountOnly still sets the bar's progress.
                stationsProgressBar.visibility = View.GONE
                mStationCount.setTextColor(resources.getColor(R.color.white, null))

                if (viewModel.totalCellsNumber > 0) {
                    addTo(disposables, j8.k_2
                        .range(1, viewModel.totalCellsNumber)
                        .doOnNext(::pauseForProbability)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { updateStationCountOnly(it) })
                } else {
                    stationsProgressBar.progress = 0
                    mStationCount.text = "0"
                }
            }
        }

        val probability = viewModel.probabilityPercent
        val displayedProbability = when (viewModel.probabilityLevel) {
            ScanState.ProbabilityLevel.Unknown -> {
                tvProbability.setTextColor(resources.getColor(R.color.gray, null))
                // an unknown level shows 0
                0
            }
            ScanState.ProbabilityLevel.Low -> {
                tvProbability.setTextColor(resources.getColor(R.color.green, null))
                probability
            }
            ScanState.ProbabilityLevel.Medium -> {
                tvProbability.setTextColor(resources.getColor(R.color.yellow, null))
                probability
            }
            ScanState.ProbabilityLevel.High -> {
                tvProbability.setTextColor(resources.getColor(R.color.red, null))
                probability
            }
        }

        // For example, Medium at 42 reads "42%" in yellow.
        tvProbability.text = "$displayedProbability%"
    }

    /**
     * Waits 250 ms per index, so 8 checked cells take about two seconds to fill.
     */
    private fun pauseAfterDelay(integer: Int) {
        Thread.sleep(250)
    }

    /**
     * Indices below checked minus failed advance the green bar and the counter, and the rest fill
     * the red bar. With 5 checked and 2 failed, indices 0 to 2 take the counter to 3/5, and
     * indices 3 and 4 set the red bar to 4 and 5, so the counter stops at the passed count.
     */
    private fun updateOkProgress(viewModel: ScanState, integer: Int) {
        if (integer >= viewModel.checkedCellsNumber - viewModel.failedChecksNumber) {
            mFailureProgressBar.run {
                progress = integer + 1
                visibility = View.VISIBLE
            }
        } else {
            mAppCount.text = "${integer + 1}/${viewModel.checkedCellsNumber}"
            mOkProgressBar.run {
                progress = integer + 1
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A zero-millisecond sleep, so station counts advance without a visible delay.
     */
    private fun pauseForStations(integer: Int) {
        Thread.sleep(0)
    }

    private fun updateStationCount(maxCheckedCellsNumber: Int, integer: Int) {
        stationsProgressBar.progress = integer
        mStationCount.text = "$integer/$maxCheckedCellsNumber"
    }

    private fun pauseForProbability(integer: Int) {
        Thread.sleep(0)
    }

    private fun updateStationCountOnly(integer: Int) {
        stationsProgressBar.progress = integer
        mStationCount.text = integer.toString()
    }

    private fun onViewModelUpdated(it: ScanState) {
        renderState(it)
    }

    /**
     * view!! throws if the fragment has no view; all three views launch the same intent.
     */
    fun bindClickListeners(displayAddonIntent: Intent) {
        view!!.findViewById<View>(R.id.tv_towers_checked).setOnClickListener { onTowersClicked(displayAddonIntent, it) }
        view!!.findViewById<View>(R.id.station_count).setOnClickListener { onStationCountClicked(displayAddonIntent, it) }
        view!!.findViewById<View>(R.id.progressbar_stations).setOnClickListener { onStationsBarClicked(displayAddonIntent, it) }
    }

    private fun onTowersClicked(displayAddonIntent: Intent, it: View) {
        startActivity(displayAddonIntent)
    }

    private fun onStationCountClicked(displayAddonIntent: Intent, it: View) {
        startActivity(displayAddonIntent)
    }

    private fun onStationsBarClicked(displayAddonIntent: Intent, it: View) {
        startActivity(displayAddonIntent)
    }

    /**
     * Inflated without attaching to the container. Every lateinit view is assigned here, and
     * renderState would throw UninitializedPropertyAccessException if it ran first. SRC_IN paints
     * the red bar's drawable solid red while keeping its alpha.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.fragment_common_progress, container, false)
            .apply {
                mOkProgressBar = findViewById(R.id.progress_bar_normal)
                mFailureProgressBar = findViewById<ProgressBar>(R.id.progress_bar_red).apply {
                    progressDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
                }
                stationsProgressBar = findViewById(R.id.progressbar_stations)
                tvProbability = findViewById(R.id.probability)
                progressBar1 = findViewById(R.id.progressBar1)
                progressBar2 = findViewById(R.id.progressBar2)
                progressBar3 = findViewById(R.id.progressBar3)
                mAppCount = findViewById(R.id.app_count)
                mStationCount = findViewById(R.id.station_count)
            }
    }

    /**
     * After dispose, the CompositeDisposable also disposes anything added later, so a late render
     * can't leave an animation running.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
