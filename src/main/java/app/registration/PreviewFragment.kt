/*
 * Shows one preview page with an image, a title and an info text, whose resource ids arrive as
 * fragment arguments. The ids are read in onCreate and bound to the inflated layout in
 * onViewCreated, which the fragment lifecycle always runs later.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import com.taldanex.R

class PreviewFragment : Fragment() {

    var imageResId = 0
    var titleResId = 0
    var infoResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or absent keys leave an id at 0.
        imageResId = arguments?.getInt("preview_image", 0) ?: 0
        titleResId = arguments?.getInt("preview_title", 0) ?: 0
        infoResId = arguments?.getInt("preview_info_txt", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.preview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(ResourceIds.imagePreviewPreviewFragment)!!.setImageResource(imageResId)
        // The title and info ids must name existing string resources, because getString resolves
        // them at this point.
        requireView().findViewById<TextView>(ResourceIds.textPageTitlePreviewFragment)!!.text = getString(titleResId)
        requireView().findViewById<TextView>(ResourceIds.textPageInfoPreviewFragment)!!.text = getString(infoResId)
    }
}
