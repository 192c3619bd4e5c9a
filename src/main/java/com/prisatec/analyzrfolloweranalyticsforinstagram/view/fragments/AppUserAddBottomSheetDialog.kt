package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.AppUserAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the stored app users in a bottom sheet; picking one makes it the default user, and the
 * other row actions add an account or log out.
 */
class AppUserAddBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Receives the user that was picked, after it has been saved as the default and the sheet has
     * been dismissed.
     */
    var onUserSelected: ((AppUserModel?) -> Unit)? = null
    var onAddAccount: (() -> Unit)? = null

    companion object {
        /**
         * Callbacks are held in plain fields, so a fragment recreated by the system after a
         * configuration change gets no callbacks back and both stay null.
         */
        fun newInstance(
            onAddAccount: (() -> Unit)?,
            onUserChange: ((AppUserModel?) -> Unit)?
        ): AppUserAddBottomSheetDialog {
            val fragment = AppUserAddBottomSheetDialog()
            fragment.onAddAccount = onAddAccount
            fragment.onUserSelected = onUserChange
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(
            R.layout.fragment_bottom_sheet_app_user_add,
            container, false
        )

        // The repository is read off the main thread; the view work afterwards is switched back to
        // Main because views may only be touched there.
        GlobalScope.launch {
            val appUsers = InstalibSDK.getRepository().getAllUsers()
            val adapter = AppUserAdapter(
                appUsers,
                {
                    // Make the picked user the only default one, then close the sheet
                    GlobalScope.launch {
                        // Every default flag is cleared before the picked user is saved, so that
                        // exactly one user is left marked as default.
                        InstalibSDK.getRepository().updateAllDefaultToFalse()
                        it?.isDefault = true
                        InstalibSDK.getRepository().updateAppUser(it)
                        withContext(Dispatchers.Main) {
                            // The sheet is closed before the callback runs, so the caller sees a
                            // sheet that has already been dismissed.
                            dialog?.dismiss()
                            onUserSelected?.invoke(it)
                        }
                    }
                }, {
                    // closed first: the login that follows recreates the activity, which would
                    // bring this sheet back without its callbacks
                    dismiss()
                    onAddAccount?.invoke()
                }, {
                    (activity as BaseActivity).logout()
                })
            withContext(Dispatchers.Main) {
                // The root's context stays valid if the sheet was closed before the user list
                // arrived.
                val mLayoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                root?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)
                    ?.layoutManager = mLayoutManager
                root?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)
                    ?.setHasFixedSize(true)
                root?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)?.adapter = adapter
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
