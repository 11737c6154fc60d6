package com.mellanor.kosheliev.laowaidrive.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mellanor.kosheliev.laowaidrive.databinding.FragmentInfoBinding

/**
 * Explains the four knowledge levels. The texts come from StatisticsActivity, which fills them
 * through binding once the view exists.
 */
class InfoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val infoBinding = FragmentInfoBinding.inflate(inflater, container, false)
        binding = infoBinding
        return infoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? StatisticsActivity)?.setFragmentText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
