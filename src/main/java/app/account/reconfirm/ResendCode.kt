package app.account.reconfirm

typealias ResendCode = ResendCodeResult
