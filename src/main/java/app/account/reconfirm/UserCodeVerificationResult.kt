package app.account.reconfirm

typealias UserCodeVerificationResult = VerificationStatus
