package app.chat.create

typealias ErrorSizeResult = SelectedPosition
