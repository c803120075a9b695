/*
 * Copies each stored admin staff row into the user table, one insert per row; a null dao or null
 * result ends it early.
 */
package app.db.repository.coroutines

suspend fun staffAdminMigrationToUser(repository: AppRepository) {
    val staffAdminBean = repository.scheduleDao?.loadAdminStaff() ?: return
    for (it in staffAdminBean) {
        val userEntity = repository.toUserEntity(it.userId ?: 0, it.roleType,
            it.name ?: "", it.profileUrl, it.placeHolderColor, it.email, it.phoneNumber, it.branchId, it.branchCode, it.inactive, it.rating)
        repository.scheduleDao?.insertUser(userEntity)

    }
}
