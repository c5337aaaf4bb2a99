package app.chat.results

enum class CloseChat {
    Ok,
}
