package app.db.repository.coroutines

suspend fun staffAdminMigrationToUser(repository: DataBaseRepository) {
    // Returns with no writes if dao is null or no admin staff load.
    val staffAdminBean = repository.dao?.loadAdminStaff() ?: return
    staffAdminBean.forEach { it ->
        val userEntity = repository.toUserEntity(it.userId ?: 0, it.role,
            it.name ?: "", it.email, it.status, it.phone, it.address, it.branchId, it.permissions, it.isActive, it.rate)
        // Users are inserted one at a time, not as a batch.
        repository.dao?.insertUser(userEntity)

    }
}
