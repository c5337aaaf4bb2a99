/*
 * Navigator contract for the group profile screen, adding nothing beyond BaseNavigator.
 */
package app.di.tabs

import app.chat.profile.details.BaseNavigator

interface GroupProfileNavigator : BaseNavigator
