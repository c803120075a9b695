/*
 * Inserts the repository's currency entities; with a null DAO, currencyEntities() is never called.
 */
package app.db.repository.coroutines

internal suspend fun addCurrencies(repository: AppRepository) {
    repository.scheduleDao?.insertCurrencies(repository.currencyEntities())

}
