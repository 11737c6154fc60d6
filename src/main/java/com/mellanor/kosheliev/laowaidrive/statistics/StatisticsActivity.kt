/*
 * Shows a progress screen for the chosen language. It reads the UserStatistics record whose id is
 * the language code, sorts the first questionCount questions into excellent, good, know and
 * unknown by their flags, and shows the counts as text, as a pie chart and as a mark chosen from
 * the excellent count. onCreate runs the steps in order: it builds the localized context, reads
 * Realm, then fills the chart and the mark. An info panel in the content container can replace the
 * main view, and the info counter makes back and up close that panel before leaving the screen.
 */
package com.mellanor.kosheliev.laowaidrive.statistics

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.mellanor.kosheliev.laowaidrive.LearnQuestions.LearnQuestionsActivity
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivityStatisticsBinding
import com.mellanor.kosheliev.laowaidrive.model.UserStatistics
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Locale

class StatisticsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStatisticsBinding
    /**
     * Localized Resources for the stored language, set in onCreate and null before that.
     */
    var res: Resources? = null
    /**
     * Localized Context used for every string lookup on this screen. Methods that read it skip
     * their work while it is null.
     */
    var context: Context? = null
    /**
     * 0 while the main view is shown. startInfoFragment raises it, and onBackPressed lowers it
     * only when it is exactly 1.
     */
    var info: Int = 0
    var fragment: InfoFragment? = null

    var language = "en"

    var userStatistic: UserStatistics? = null

    var mRealm: Realm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.statisticsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val prefs = getSharedPreferences("Defaults", MODE_PRIVATE)
        language = prefs.getString("language", "en") ?: ""
        // Number of question indices scanned in the statistic lists, 902 unless a stored count
        // says otherwise.
        val count = prefs.getInt("questionCount", 902)
        res = LearnQuestionsActivity.getLocalizedResources(this, Locale(language))
        // Must be assigned before setTextLocalized and presentMark, which both do nothing while
        // context is null.
        context = MainActivity.updateResources(this, language)
        setTextLocalized()
        fragment = InfoFragment()
        MainActivity.semantic(binding.statisticsLayout, language)

        Realm.init(this)
        val config: RealmConfiguration? = Realm.getDefaultConfiguration()
        Realm.setDefaultConfiguration(config!!)
        var knowCount = 0
        var goodCount = 0
        var excellentCount = 0
        mRealm = Realm.getDefaultInstance()
        // Statistics are stored per language under the language code as id. With no stored record,
        // a new unsaved UserStatistics is used, so its lists start empty.
        mRealm?.let { realm ->
            val userStat = realm.where(UserStatistics::class.java).equalTo("id", language).findFirst()
                ?: UserStatistics()
            userStatistic = userStat
            var j = 0
            // Visits indices 0 to count - 1 of the excellent, good and know lists at the same
            // position.
            while (j < count) {
                try {
                    // Precedence is excellent, then good, then know, so each question adds to at
                    // most one counter and the three counts together never exceed count.
                    if (userStat.excellent[j] != null && userStat.excellent[j] == 1) {
                        excellentCount++
                    } else if (userStat.good[j] != null && userStat.good[j] == 1) {
                        goodCount++
                    } else if (userStat.know[j] != null && userStat.know[j] == 1) {
                        knowCount++
                    }

                } catch (e: IndexOutOfBoundsException) {
                    // A list shorter than count ends up here: the realm goes to
                    // MainActivity.eraseDB and the scan stops. Counts gathered before index j
                    // stay, and every remaining question falls into the unknown count below.
                    MainActivity.eraseDB(realm, this)
                    break
                }
                j++
            }
            // An examTime of 0 shows 00:00. Otherwise the shown value is the time left, so an
            // examTime of 600000 passes 2100000 to timeString.
            if (userStat.examTime != 0) {
                // 2700000 ms is 45 minutes
                binding.time.text = LearnQuestionsActivity.timeString(2700000L - userStat.examTime)
            } else {
                binding.time.text = "00:00"
            }

            // The list opens only when userStat.statistic has entries, in the "statistic" mode of
            // LearnQuestionsActivity. A tap with an empty list does nothing.
            binding.mistakes.setOnClickListener {
                if (userStat.statistic.size > 0) {
                    val intent = Intent(this, LearnQuestionsActivity::class.java)
                    intent.putExtra("mode", "statistic")
                    startActivity(intent)
                }
            }
        }
        // Questions in no category count as unknown. For example, count 902 with 100 known, 50
        // good and 30 excellent gives 722.
        val unknownCount = count - knowCount - goodCount - excellentCount
        binding.idontknowCount.text = "$unknownCount"

        binding.iknowCount.text = "$knowCount"

        binding.iknowwellCount.text = "$goodCount"

        binding.iknowperfectlyCount.text = "$excellentCount"
        // Styles the pie as a ring with a white 50 percent hole and no description text. The data
        // comes later from addDataSet.
        val chart = binding.statisticChart
            chart.apply {
                isDrawHoleEnabled = true
                setHoleColor(Color.WHITE)
                isRotationEnabled = true
                // Slices are sized by the raw counts, not by percentages.
                isUsePercentValues = false
                setHoleColor(Color.WHITE)
                setCenterTextColor(Color.BLACK)
                holeRadius = 50f
                setTransparentCircleAlpha(0)
                // The centre of the ring shows the excellent count only.
                centerText = "$excellentCount"
                setCenterTextSize(22f)
                val description = Description()
                description.text = ""
                chart.description = description
            }
        // Arguments follow the parameter order excellent, know, good, unknown. addDataSet then
        // puts the slices in the order excellent, good, know, unknown.
        addDataSet(excellentCount, knowCount, goodCount, unknownCount)

        // The mark depends only on the excellent count. It is skipped if the localized context is
        // null.
        context?.let{ presentMark(excellentCount, it)}
        binding.infoButton.setOnClickListener {
            startInfoFragment()
        }
        // Must come after the listener is set: performClick runs that listener, so an "info" extra
        // opens the panel straight away.
        if (intent != null && intent.getBooleanExtra("info", false)) {
            binding.infoButton.performClick()
        }
    }
    /**
     * Picks the first band that fits. Below 50 gives tooFew, then 50 to 99 gives few, and each
     * band after that is 100 wide up to 900. For example, 350 gives "average" and 902 gives
     * "ready".
     */
    private fun presentMark(count: Int, context: Context) {
        when {
            count < 50 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("tooFew", context)
            count < 100 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("few", context)
            count < 200 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("notEnough", context)
            count < 300 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("youCanBetter", context)
            count < 400 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("average", context)
            count < 500 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("good", context)
            count < 600 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("excellent", context)
            count < 700 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("awesome", context)
            count < 800 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("unbelievable", context)
            count < 900 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("almostReady", context)
            count >= 900 ->
                binding.mark.text = LearnQuestionsActivity.getStringByName("ready", context)
        }
    }

    /**
     * Fills the static labels from the localized context, so text follows the stored language and
     * not the device locale.
     */
    private fun setTextLocalized() {
        context?.let {
            binding.titleStatistics.text = it.resources.getString(R.string.progress)
            binding.mistakes.text = it.resources.getString(R.string.mistakes)
            binding.questionsTitle.text = it.resources.getString(R.string.questionsStatistic)
            binding.idontknow.text = it.resources.getString(R.string.iDontKnow)
            binding.iknow.text = it.resources.getString(R.string.iKnow)
            binding.iknowwell.text = it.resources.getString(R.string.iKnowGood)
            binding.iknowperfectly.text = it.resources.getString(R.string.iKnowPerfectly)
            binding.bestTime.text = it.resources.getString(R.string.bestTime)
        }
    }
    /**
     * Fills the info panel's labels from the localized context. Every view is reached through safe
     * calls, so nothing happens while the fragment or its binding is null.
     */
    fun setFragmentText() {
        context?.let {
            fragment?.binding?.titleFragment?.setText(it.resources.getString(R.string.infoText))
            fragment?.binding?.idontknowFragment?.setText(it.resources.getString(R.string.iDontKnow))
            fragment?.binding?.iknowFragment?.setText(it.resources.getString(R.string.iKnow))
            fragment?.binding?.iknowwellFragment?.setText(it.resources.getString(R.string.iKnowGood))
            fragment?.binding?.iknowperfectlyFragment?.setText(it.resources.getString(R.string.iKnowPerfectly))
            fragment?.binding?.idontknowDesc?.setText(it.resources.getString(R.string.didntLearn))
            fragment?.binding?.iknowDesc?.setText(it.resources.getString(R.string.iKnowInfo))
            fragment?.binding?.iknowwellDesc?.setText(it.resources.getString(R.string.iKnowGoodInfo))
            fragment?.binding?.iknowperfectlyDesc?.setText(it.resources.getString(R.string.iKnowPerfectlyInfo))
            fragment?.binding?.callbackInfo?.setText(it.resources.getString(R.string.contactUs))
            fragment?.binding?.callback?.setText(it.resources.getString(R.string.contact))
        }
    }
    /**
     * Hides the main statistics, the time and the info button, then shows the content container
     * with the info fragment in it. info records that the panel is open.
     */
    private fun startInfoFragment() {
        info++
        binding.content.visibility = View.VISIBLE
        binding.infoButton.visibility = View.GONE
        binding.mainContent.visibility = View.GONE
        binding.time.visibility = View.GONE
        binding.bestTime.visibility = View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            transaction
                .replace(R.id.content, it)
                .commit()
        }
    }

    /**
     * Builds one pie data set with four slices. The colors list is matched to the entries by
     * index: excellent is light green, good light yellow, know light orange and unknown dark grey.
     */
    private fun addDataSet(excellent: Int, know: Int, good: Int, unknown: Int) {
        val values: MutableList<PieEntry> = ArrayList()
        val labels: MutableList<String> = ArrayList()
        values.add(PieEntry(excellent.toFloat(), 0))
        values.add(PieEntry(good.toFloat(), 1))
        values.add(PieEntry(know.toFloat(), 2))
        values.add(PieEntry(unknown.toFloat(), 3))

        labels.add("excellent")
        labels.add("good")
        labels.add("know")
        labels.add("don't know")
        val dataSet = PieDataSet(values, "")
        dataSet.sliceSpace = 2f
        // A value text size of 0 keeps numbers off the slices. The counts are shown in the text
        // views instead.
        dataSet.valueTextSize = 0f
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.light_green))
        colors.add(resources.getColor(R.color.light_yellow))
        colors.add(resources.getColor(R.color.light_orange))
        colors.add(resources.getColor(R.color.dark_grey))
        dataSet.colors = colors
        val legend = binding.statisticChart.legend
        legend.form = Legend.LegendForm.CIRCLE
        legend.position = Legend.LegendPosition.LEFT_OF_CHART

        val data = PieData(dataSet)

        // invalidate redraws the chart with the new data.
        binding.statisticChart.setData(data)
        binding.statisticChart.invalidate()
    }

    /**
     * Closes the Realm instance opened in onCreate.
     */
    override fun onDestroy() {
        mRealm?.close()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * With the info panel open (info == 1), back restores the main view and the info button
     * instead of leaving the screen. In every other case the default back action runs.
     */
    override fun onBackPressed() {
        if (info == 1) {
            supportFragmentManager.popBackStack()
            binding.content.visibility = View.GONE
            binding.infoButton.visibility = View.VISIBLE
            binding.mainContent.visibility = View.VISIBLE
            binding.time.visibility = View.VISIBLE
            binding.bestTime.visibility = View.VISIBLE
            info--
        }
        else
            super.onBackPressed()
    }

}
