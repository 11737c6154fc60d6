/*
 * Feeds a RecyclerView of testimonial cards. Each position gets one image from the constructor
 * array, plus the quote, author and country stored at the same index in three fixed arrays. The
 * list length comes only from images, but the text arrays are read by the same position, so all
 * four must line up index for index.
 */
package com.mellanor.kosheliev.laowaidrive.subscribtion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellanor.kosheliev.laowaidrive.R

class LicenseRecyclerAdapter(val images: Array<Int>) : RecyclerView.Adapter<LicensenHolder>() {

    /**
     * Fifteen quotes. Index i pairs with FEEDBACK_AUTHORS[i] and AUTHORS_COUNTRY[i], so reordering
     * one array means reordering all three.
     */
    private val FEEDBACK_TEXT = arrayOf("“Today I passed exam! Thanks to this great app Laowaidrive. I have already recommended to many people. Thanks a lot!“",
            "“Thank you so much. Your app helped me a lot, I appreciate that”",
            "“After learning the tricky questions on the app it was very easy. First attempt at 98%.”",
            "“Very practical and useful. Easy to use the app as well. Recommended!”",
            "“It’s a solid app. Exactly the same questions like on the exam. I passed the test and so so happy😀. Glad that I found this application. Thank you!”",
            "“Thank you, Laowaidrive. I passed only used the app. I used it for only one month in Russian”",
            "“I have been using this app for one month in Arabic language, awesome and helpful app!”",
            "“This app so helpful, interesting and motivating. Excellent for people who want to pass Chinese Driving Test in your native language”",
            "“Very good, useful, up-to-date app. Not cheap, but clear way of practicing all the questions! Thank you so much to the MellanorDrive team to help us :)“",
            "“With the help of this App, I scored a 98/100 in my exam after a study review of only 5 days!!! Thank you!“",
            "“The most suitable application for wanna-be driver Mellanor. I’m preparing for my driving license test, I’m quite confident about it thanks to this app.“",
            "“Nice APP to practice and prepare the driving test in China. It has several languages and all the questions you will fin in the test. That was helpful!“",
            "“The questions are written exactly like the exam! Great App, really cool and useful. Excellent study app. Many thanks developers.“",
            "“A great new app for foreigners in China! Quite efficient in getting you ready for passing the driving Licence test, and multiple languages available.“",
            "“A must for foreign drivers in China! Clear, easy to use and comprehensive. Definitely get this app if you’re thinking of passing your test.“")

    private val FEEDBACK_AUTHORS = arrayOf("Pat:", "Quinn:", "Jordan:", "Casey:",
            "Robin:", "Morgan:", "Taylor:", "Jamie:",
            "Riley:", "Avery:", "Skyler:",
            "Dana:", "Kim Lee:",
            "Sam:", "Riley:")


    /**
     * Country labels, each followed by an escaped emoji, in the same fifteen-slot order as the
     * quotes and authors.
     */
    private val AUTHORS_COUNTRY = arrayOf("United Kingdom\uD83C\uDDEC\uD83C\uDDE7",
            "Somali\uD83C\uDDF8\uD83C\uDDF4", "USA\uD83C\uDDFA\uD83C\uDDF8",
            "Kazakhstan\uD83C\uDDF0\uD83C\uDDFF", "Ukraine\uD83C\uDDFA\uD83C\uDDE6",
            "Tajikistan\uD83C\uDDF9\uD83C\uDDEF", "Yemen\uD83C\uDDFE\uD83C\uDDEA",
            "Kazakhstan\uD83C\uDDF0\uD83C\uDDFF", "Russia\uD83C\uDDF7\uD83C\uDDFA",
            "Russian\uD83C\uDDF7\uD83C\uDDFA", "Kazakhstan\uD83C\uDDF0\uD83C\uDDFF",
            "Russia\uD83C\uDDF7\uD83C\uDDFA", "Egypt\uD83C\uDDEA\uD83C\uDDEC",
            "India\uD83C\uDDEE\uD83C\uDDF3", "Russia\uD83C\uDDF7\uD83C\uDDFA")



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicensenHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself. Passing
        // parent still lets the root layout params of license_item take effect.
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.license_item, parent, false)
        return LicensenHolder(viewItem)
    }

    override fun onBindViewHolder(holder: LicensenHolder, position: Int) {
        // The position indexes all four arrays directly, so images must hold at most fifteen
        // entries, because position 15 would run past the end of the text arrays. With fewer
        // images, the later testimonials are simply never shown.
        holder.setImage(images[position])
        holder.feedbackView.text = FEEDBACK_TEXT[position]
        holder.feedbackName.text = FEEDBACK_AUTHORS[position]
        holder.feedbackCountry.text = AUTHORS_COUNTRY[position]
    }

    /**
     * Only images decides how many cards exist, and the text arrays are never counted.
     */
    override fun getItemCount() = images.size
}
