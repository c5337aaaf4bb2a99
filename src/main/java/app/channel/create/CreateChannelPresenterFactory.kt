/*
 * Its static createPresenter returns a ContactListAdapter built from the given
 * CreateChannelActivity, not a presenter.
 */
package app.channel.create

import com.taldanex.features.createChannelScreen.CreateChannelActivity

abstract class CreateChannelPresenterFactory {

	companion object Factory {
		@JvmStatic
		fun createPresenter(createChannelActivity: CreateChannelActivity): ContactListAdapter {
			return ContactListAdapter(createChannelActivity)
		}
	}
}
