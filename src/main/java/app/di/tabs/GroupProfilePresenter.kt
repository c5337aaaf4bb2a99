package app.di.tabs

import app.chat.profile.details.BasePresenter

interface GroupProfilePresenter : BasePresenter
