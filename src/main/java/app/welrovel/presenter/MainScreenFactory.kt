/*
 * Builds the main screen's call list pieces from a MainScreenActivity and a CallAdapterListener;
 * each @JvmStatic method returns a new instance, so no state is shared between calls.
 */
package app.welrovel.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.R
import com.taldanex.features.main_screen.MainScreenActivity

/**
 * Provides the adapters, fragment and layout manager of the main screen's call list.
 */
internal abstract class MainScreenFactory {
    companion object {
        @JvmStatic
        fun provideCallAdapter(coreAdapter: CallAdapterListener): WelroVelAdapter {
            return WelroVelAdapter(coreAdapter)
        }

        @JvmStatic
        fun provideCallListPresenter(): WelroVelFragment {
            return WelroVelFragment()
        }

        @JvmStatic
        fun provideSpinnerAdapter(context: MainScreenActivity): StyledArrayAdapter {
            // The spinner entries come from the calls_spinner string array, so their order and
            // count follow that resource.
            val selectorItems = context.resources.getStringArray(R.array.calls_spinner)
            // Uses the platform's stock dropdown item layout for each spinner row.
            return StyledArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, selectorItems)
        }

        @JvmStatic
        fun provideLayoutManager(context: MainScreenActivity): LinearLayoutManager {
            return LinearLayoutManager(context)
        }
    }
}
