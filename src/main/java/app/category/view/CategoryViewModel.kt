/*
 * Holds state for a category screen, meaning the categories, load counters and a selected
 * position, plus an account-type check on the stored user and a JSON-based deep copy of the list.
 */
package app.category.view

import android.app.Application
import app.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.CategoryBean

class CategoryViewModel(app: Application) : BaseViewModel(app) {

    var loadedCount = 0
    var totalCount = 0

    val categories = ArrayList<CategoryBean>()

    var selectedIndex = -1

    /**
     * Returns true for both company and individual accounts, and false for any other type or when
     * no user is stored.
     */
    fun isBusinessUser(): Boolean {
        val user: User? = loadUser()
        if (user?.accountType == "company") {
            return true
        }
        val user1: User? = loadUser()
        return user1?.accountType == "individual"
    }

    // deep copy of the categories through a JSON round trip
    fun cloneCategories(): MutableList<CategoryBean> {
        val gson = Gson()
        val json = gson.toJson(categories)
        val type = TypeToken.getParameterized(
            MutableList::class.java,
            CategoryBean::class.java
        ).type
        return gson.fromJson(json, type)
    }
}
