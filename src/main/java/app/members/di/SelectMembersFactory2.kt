/*
 * Dagger module for the select-members screen's list: it provides a vertical LinearLayoutManager
 * built from the activity and a MemberAdapter wired to whatever OnMemberClickListener the graph
 * binds.
 */
package app.members.di

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.features.select_members_screen.SelectMembersActivity
import dagger.Module
import dagger.Provides

@Module
abstract class SelectMembersFactory2 {

    @Module
    companion object FactoryCompanion {


        @JvmStatic
        @Provides
        fun createLayoutManager(activity: SelectMembersActivity) = LinearLayoutManager(activity)

        @JvmStatic
        @Provides
        fun createAdapter(onMemberClickListener: OnMemberClickListener) = MemberAdapter(onMemberClickListener)
    }

}
