package app.subservice.viewmodel

suspend fun CreateSubServiceViewModel.setCurrentBranch() {
    // The branch is looked up by selectedCategoryId, not by branchId.
    branchLiveData.value = appDatabase.getBranch(selectedCategoryId)
}
