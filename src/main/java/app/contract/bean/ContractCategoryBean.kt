/*
 * Mutable data class linking a category and a currency code to one entry; all four properties
 * default to null.
 */
package app.contract.bean

data class ContractCategoryBean (
    var id                   :  Int?                    =  null  ,
    var categoryId           : Int?                     =  null,
    var currencyCode         : String?                  =  null,
    var categoryBean         : String?                  =  null
)
