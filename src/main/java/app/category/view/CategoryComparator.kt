/*
 * Orders category beans by name; a null bean throws, while null names sort first.
 */
package app.category.view

import field.service.schedule.management.software.database.entities.CategoryBean

public class CategoryComparator<T> : Comparator<CategoryBean?> {
  override fun compare(o1: CategoryBean?, o2: CategoryBean?): Int {
    return compareValues(o1!!.name, o2!!.name)
  }
}
