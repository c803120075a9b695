/*
 * Bundles a job with its customer, staff, user, products, branch, property, history, currency and
 * team records so the whole set can travel inside an Android Parcel. writeToParcel emits the
 * fields in constructor order. JobWithCustomerModelCreator.createFromParcel reads them back in
 * exactly that order, so the two methods form one wire format and must change together. Each
 * nested entity serializes itself through its own writeToParcel and is restored through its own
 * CREATOR. Lists are written as a presence flag, a count, then the elements.
 */
package field.service.schedule.management.software.job.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.JobHistoryEntity
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

data class JobWithCustomerModel (

    @JvmField var jobEntity: JobEntity,
    @JvmField var customerEntity: CustomerEntity?,
    @JvmField var staffBean: StaffBean?,
    @JvmField var userEntity: UserEntity?,
    @JvmField var jobProductList: List<ProductEntity?>?,

    @JvmField var currentBranch: CompanyBranchesBean?,
    @JvmField var propertyEntity: PropertyWithTaxBean?,
    @JvmField var jobHistoryList : List<String>?,
    @JvmField var jobHistoryBeanList : List<JobHistoryEntity>?,
    @JvmField var currencyBean : CurrencyEntity?,

    @JvmField var isConverted : Int?,
    @JvmField var teamMemberIds: List<Int>?,
    @JvmField var teamMembers: List<UserEntity>?
): Parcelable{

    // Every nullable value is preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(out: Parcel, flags: Int) {
        // jobEntity goes first with no flag because it can never be null, and the reader calls
        // JobEntity.CREATOR first without reading a flag.
        jobEntity.writeToParcel(out, flags)
        if (customerEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customerEntity!!.writeToParcel(out, flags)
        }

        if (staffBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            staffBean!!.writeToParcel(out, flags)
        }

        if (userEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userEntity!!.writeToParcel(out, flags)
        }
        if (jobProductList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The product list is laid out as flag 1, the size, then one flag per element followed
            // by the product when present, since elements may be null. For [p, null] that is 1, 2,
            // 1, p's fields, 0.
            out.writeInt(jobProductList!!.size)
            val iterator: Iterator<*> = jobProductList!!.iterator()

            while (iterator.hasNext()) {
                val product = iterator.next() as ProductEntity?
                if (product == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    product.writeToParcel(out, flags)
                }
            }
        }

        if (currentBranch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentBranch!!.writeToParcel(out, flags)
        }
        if (propertyEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            propertyEntity!!.writeToParcel(out, flags)
        }
        // No presence flag here: writeStringList records null as a length of -1 itself, and
        // createStringArrayList on the read side turns that back into null.
        out.writeStringList(jobHistoryList)

        if (jobHistoryBeanList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // History elements carry no per-item flag, unlike products, so the reader rebuilds
            // exactly size records without checking for null.
            out.writeInt(jobHistoryBeanList!!.size)
            val iterator: Iterator<*> = jobHistoryBeanList!!.iterator()

            while (iterator.hasNext()) {
                val history = iterator.next() as JobHistoryEntity
                history.writeToParcel(out, flags)
            }
        }
        if (currencyBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currencyBean!!.writeToParcel(out, flags)
        }
        if (isConverted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isConverted!!)
        }

        if (teamMemberIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For teamMemberIds = [7, 9] this writes 1, 2, 7, 9. An empty list writes 1, 0 and
            // null writes only 0, so empty and null stay distinct after unparcelling.
            out.writeInt(teamMemberIds!!.size)
            val iterator: Iterator<*> = teamMemberIds!!.iterator()

            while (iterator.hasNext()) {
                val memberId = iterator.next() as Int
                out.writeInt(memberId)
            }
        }

        if (teamMembers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(teamMembers!!.size)
            val iterator: Iterator<*> = teamMembers!!.iterator()

            // Team members, like history entries, are written back to back with no per-item flag
            // after the count.
            while (iterator.hasNext()) {
                val member = iterator.next() as UserEntity
                member.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the model by reading the Parcel in the same sequence writeToParcel wrote it.
     * Reading any field out of order shifts every later read onto the wrong bytes.
     */
    class JobWithCustomerModelCreator : Creator<JobWithCustomerModel> {
        override fun createFromParcel(parcel: Parcel): JobWithCustomerModel {

            val job = JobEntity.CREATOR.createFromParcel(parcel)
            val customer =  if (parcel.readInt() == 0) null else CustomerEntity.CREATOR.createFromParcel(parcel)

            val staff =  if (parcel.readInt() == 0) null else StaffBean.CREATOR.createFromParcel(parcel)
            val user =  if (parcel.readInt() == 0) null else UserEntity.CREATOR.createFromParcel(parcel)

            val products: ArrayList<ProductEntity?>?
            if (parcel.readInt() == 0) {
                products = null
            } else {
                val size = parcel.readInt()
                products = ArrayList<ProductEntity?>(size)

                for (index in 0 until size) {
                    var product: ProductEntity? = null
                    // A zero flag leaves product null, and that null is still added so list
                    // positions and size match what was written.
                    if (parcel.readInt() != 0) {
                        val creator = ProductEntity.CREATOR

                        product = creator.createFromParcel(parcel)
                    }

                    val item = product

                    products.add(item)
                }
            }



            val branch =  if (parcel.readInt() == 0) null else CompanyBranchesBean.CREATOR.createFromParcel(parcel)
            val property =  if (parcel.readInt() == 0) null else PropertyWithTaxBean.CREATOR.createFromParcel(parcel)
            val jobHistoryNames = parcel.createStringArrayList()
            val jobHistory: ArrayList<JobHistoryEntity>?
            if (parcel.readInt() == 0) {
                jobHistory = null
            } else {
                val size = parcel.readInt()
                jobHistory = ArrayList<JobHistoryEntity>(size)
                for (index in 0 until size) {
                    jobHistory.add(JobHistoryEntity.CREATOR.createFromParcel(parcel))
                }
            }
            val currency =  if (parcel.readInt() == 0) null else CurrencyEntity.CREATOR.createFromParcel(parcel)
            // The flag read and the value read happen in this order, so a written 1, 3 yields
            // isConverted = 3, while a written 0 yields null and consumes only one Int.
            val isConverted =  if (parcel.readInt() == 0) null else parcel.readInt()
            val teamMemberIds: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                teamMemberIds = null
            } else {
                val size = parcel.readInt()
                teamMemberIds = ArrayList<Int>(size)
                for (index in 0 until size) {
                    teamMemberIds.add(parcel.readInt())
                }
            }
            val teamMembers: ArrayList<UserEntity>?
            if (parcel.readInt() == 0) {
                teamMembers = null
            } else {
                val size = parcel.readInt()
                teamMembers = ArrayList<UserEntity>(size)
                for (index in 0 until size) {
                    teamMembers.add(UserEntity.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments follow the declared field order, which is also the order in which the
            // reads above happened.
            return JobWithCustomerModel(job,customer,staff,user,products, branch, property, jobHistoryNames, jobHistory,currency, isConverted,teamMemberIds,teamMembers)
        }

        /**
         * Callers get an array of nulls of the requested size to fill themselves.
         */
        override fun newArray(size: Int): Array<JobWithCustomerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<JobWithCustomerModel> = JobWithCustomerModelCreator()
    }
}
