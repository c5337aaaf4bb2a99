package app.welrovel.presenter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.taldanex.R

/**
 * Only getView is overridden, so dropdown rows keep the default look.
 */
class StyledArrayAdapter(
    context: Context,
    resource: Int,
    objects: Array<String>
) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * Styling is reapplied on every call because convertView may arrive already recycled.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Получаем стандартный View
        val view = super.getView(position, convertView, parent)

        // Находим TextView внутри View (по умолчанию это android.R.id.text1)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        // Устанавливаем желаемые параметры шрифта
        textView.textSize = 20f
        textView.setTextColor(context.resources.getColor(R.color.color_3))
        textView.typeface = Typeface.create("sans-serif", Typeface.BOLD)

        // Стиль заголовка (только API 23+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs after the manual styling, so attributes this appearance defines override it.
            textView.setTextAppearance(R.style.TextAppearance_AppCompat_Title)
        }
        textView.setPadding(0, 0, 0, 0) // Отключаем отступы по умолчанию

        // Стрелка вниз справа от текста
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowsimpledown_24_light, 0)

        return view
    }
}
