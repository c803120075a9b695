package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The envelope of the category list calls: the categories with their services. */
data class CategoryResponse(
    @JvmField @SerializedName("responseCode") var responseCode: Int? = null,
    @JvmField @SerializedName("responseMessage") var responseMessage: String? = null,
    @JvmField @SerializedName("responseData") var responseData: List<Category>? = null,
    /** Whether the user now has every category selected (the answer to a category update). */
    @JvmField @SerializedName("is_all_category_selected") var isAllCategorySelected: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryResponse> = jsonParcelCreator()
    }
}
