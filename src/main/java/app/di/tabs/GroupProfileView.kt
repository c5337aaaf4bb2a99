/*
 * View contract for the group profile, which takes every member from BaseView.
 */
package app.di.tabs

import app.chat.profile.details.BaseView

interface GroupProfileView : BaseView
