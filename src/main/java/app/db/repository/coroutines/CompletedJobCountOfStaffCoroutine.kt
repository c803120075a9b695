package app.db.repository.coroutines
