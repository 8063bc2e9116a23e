package app.repository

/** The name most callers give the signed-in user's store. */
typealias SignedInUserRepository = SignedInUserStore
