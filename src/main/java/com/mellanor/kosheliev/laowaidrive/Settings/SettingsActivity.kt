/*
 * Hosts the settings screen by preparing Realm and a context localized to the saved language, then
 * placing a SettingsFragment into R.id.content. setTextLocalized copies titles and summaries from
 * that localized context onto the fragment's preference fields, so it only takes effect once both
 * the context and the fragment's preferences are set. The Realm instance opened in onCreate is
 * closed in onDestroy.
 */
package com.mellanor.kosheliev.laowaidrive.Settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mellanor.kosheliev.laowaidrive.MainActivity
import com.mellanor.kosheliev.laowaidrive.R
import com.mellanor.kosheliev.laowaidrive.databinding.ActivitySettingsBinding
import io.realm.Realm

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    var sharedPrefs: SharedPreferences? = null
    var context: Context? = null
    var mRealm: Realm? = null
    var fragment: SettingsFragment? = null
    var percentage: TextView? = null
    var progress: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appToolbar)

        sharedPrefs = getSharedPreferences("Defaults", Context.MODE_PRIVATE)
        val lang = sharedPrefs?.getString("language", "en") ?: "en"
        // Realm must be initialised before getDefaultConfiguration is read; the !! throws if no
        // default configuration is available after init.
        Realm.init(this)
        val config = Realm.getDefaultConfiguration()
        Realm.setDefaultConfiguration(config!!)
        // Held for the activity's lifetime and released in onDestroy.
        mRealm = Realm.getDefaultInstance()

        progress = binding.progressLanguage
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Kept in a field because setTextLocalized reads it later to pick strings in the chosen
        // language.
        context = MainActivity.updateResources(this, lang)

        fragment = SettingsFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment ?: return)
            .commit()
    }

    fun setTextLocalized() {
        // Does nothing while context is null; every fragment property is reached through safe
        // calls, so preferences not yet bound are skipped one by one.
        context?.also { c ->
            fragment?.switchExit?.title = c.resources.getString(R.string.exit)
            fragment?.switchMix?.title = c.resources.getString(R.string.mix)
            fragment?.switchExit?.summary = c.resources.getString(R.string.exitFooter)
            fragment?.switchMix?.summary = c.resources.getString(R.string.mixFooter)
            fragment?.fontCategory?.title = c.resources.getString(R.string.fontSize)
            fragment?.langCategory?.title = c.resources.getString(R.string.changeLanguage)
            fragment?.resetCategory?.title = c.resources.getString(R.string.statistics)
            fragment?.resetPref?.title = c.resources.getString(R.string.resetStatistics)
            fragment?.langPref?.title = c.resources.getString(R.string.language)
        }
    }

    override fun onDestroy() {
        // Closed before super.onDestroy so the instance opened in onCreate is released with the
        // activity.
        mRealm?.close()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up is routed to the normal back behaviour.
        onBackPressed()
        return true
    }
}
