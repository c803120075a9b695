/*
 * Builds a UserEntity from a possibly null User, filling missing fields with fixed defaults, then
 * inserts it through the DAO.
 */
package app.db.repository.coroutines

import app.util.normalizeUrl
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.UserEntity

suspend fun AppRepository.addUser(user: User?) {
    val userEntity: UserEntity = toUserEntity(
        user?.id ?: 0,
        "company",
        // Prefer the full name, then "first last", then the first name alone
        user?.run {
            // Example: name null, firstName null and lastName "Lee" give "Not Exist Lee"; a null
            // user also gives "Not Exist" and id 0.
            when {
                !name.isNullOrEmpty() -> name
                lastName.isNullOrEmpty().not() -> return@run "${firstName ?: "Not Exist"} $lastName"
                else -> return@run firstName ?: "Not Exist"
            }
        } ?: "Not Exist",
        user?.profile?.profileUrl?.normalizeUrl(),
        -0xF781AE,
        user?.email,
        user?.profile?.phone,
        0
    )
    scheduleDao?.insertUser(userEntity)
}
