/*
 * Runs the home screen, which shows saved outputs and drafts in two horizontal rows and starts a
 * new project in portrait, landscape or square after a storage-permission request. It also offers
 * a searchable language picker that stores the choice in PrefsHelper and applies it through
 * localizationDelegate. onCreate wires the views, billing and click handlers, and each onResume
 * reloads both file lists and refills their adapters. The billing callbacks decide whether the ad
 * banner is shown. Photos picked elsewhere come back through onActivityResult, which builds a
 * SessionEntity from them and opens DragDropActivity, and a back press may first start the in-app
 * review flow depending on time on screen and the stored ASK_RATE_TIME.
 */
package com.belnevia.videomaker.effectsforpictures.screens.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.screens.drag_drop.DragDropActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_draft.MyDraftActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_saved.MySavedActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.getMyDraftFiles
import com.belnevia.videomaker.effectsforpictures.utils.getMySavedFiles
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsConfig
import com.google.android.gms.ads.AdRequest
import unnamed.BillingManager
import unnamed.DialogChangeLanguageBinding
import unnamed.DraftAdapter
import unnamed.FileAdapter
import unnamed.HomeBinding
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import unnamed.Language
import unnamed.LanguageAdapter
import unnamed.MediaUtils
import unnamed.OnReviewCompleteListener
import unnamed.PrefsHelper
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * Serves as the click listener for both file adapters, so taps on saved files and drafts arrive in
 * onClickSavedItem and onClickDraftItem.
 */
class HomeActivity : BaseActivity<HomeBinding>(), FileAdapter.OnFileClickListener, DraftAdapter.OnDraftItemClickListener {

    /**
     * Created in onCreate from the application context; only onBackPressed uses it.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Both adapters are created on first access with this activity as their listener; onCreate
     * attaches them to their RecyclerViews and onResume replaces their files.
     */
    private val savedAdapter: FileAdapter by lazy { FileAdapter(this) }
    private val draftAdapter: DraftAdapter by lazy { DraftAdapter(this) }
    /**
     * Built only on the first tap of llLanguage, which comes after onCreate has assigned
     * changeLanguageAdapter; reading this property earlier would hit the uninitialised lateinit
     * and throw. Because it is lazy, the list setup and preselection below run once per activity
     * instance, not on every opening.
     */
    private val changeLanguageDialog: MaterialDialog by lazy {
        val rootLayoutBinding = DialogChangeLanguageBinding.inflate(
            LayoutInflater.from(this)
        ).apply {
            lifecycleOwner = this@HomeActivity
        }
        MaterialDialog(this)
            .apply {
                // Keeps the keyboard for the search field from resizing or panning the dialog
                // window.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                lifecycleOwner(this@HomeActivity)
                customView(view = rootLayoutBinding.root)
                // Touching outside does not close the dialog, so a half-typed search is not lost
                // by a stray tap.
                cancelOnTouchOutside(false)
                Language.languages.size
                hide()
                dismiss()
                val languages = Language.languages
                // filtered and all both start with the full list: all is the fixed source for
                // searching, while filtered is what the rows show and what selectedPosition
                // indexes.
                changeLanguageAdapter.apply {
                    filtered.clear()
                    filtered.addAll(languages)
                    all.clear()
                    all.addAll(languages)
                    notifyDataSetChanged()
                    // Preselect the language whose display name was saved last time.
                    for (i in 0 until itemCount) {
                        // The saved name is read again on each pass; the loop stops at the first
                        // match, and with no match selectedPosition keeps the value it had.
                        if (changeLanguageAdapter.filtered[i].name == PrefsHelper.getString(
                                "LOCATE_NAME_DISPLAY_SAVED", ""
                            )
                        ) {
                            changeLanguageAdapter.selectedPosition = i
                            break
                        }
                    }
                }
                rootLayoutBinding.rvLanguage.apply {
                    layoutManager = LinearLayoutManager(this@HomeActivity)
                    itemAnimator = null
                    // Adds the bottom margin to every row except the last one; for example, with 5
                    // languages rows 0 to 3 get the margin and row 4 gets none.
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val position = parent.getChildAdapterPosition(view)
                            // A view being removed or not yet bound has no adapter position and
                            // gets no offset.
                            if (position == RecyclerView.NO_POSITION) {
                                return
                            }
                            val margin = getDimensionSize(R.dimen._5dp)
                            if (position < state.itemCount - 1) {
                                outRect.bottom = margin
                            }
                        }
                    })
                    Language.languages.size
                    adapter = changeLanguageAdapter
                }
                // Only afterTextChanged does any work; it runs once per edit, after the text is
                // final.
                rootLayoutBinding.edtSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        changeLanguageAdapter.apply {
                            val query = s.toString()
                            // The selected Language object is read before the list is cleared, so
                            // the item itself is carried across rather than its old index; if the
                            // search hides it, indexOf gives -1, the same value as NO_POSITION.
                            val selected = filtered.getOrNull(selectedPosition)
                            filtered.clear()
                            if (query.isEmpty()) {
                                filtered.addAll(all)
                            } else {
                                // The match is a case-insensitive substring test against the
                                // display name, so a query matches anywhere in the name, not only
                                // at its start.
                                filtered.addAll(all.filter {
                                    it.name.toLowerCase().contains(query.toLowerCase())
                                })
                            }
                            // The selection follows its language to its new row, or is cleared
                            // when the search hides it.
                            selectedPosition = selected?.let { filtered.indexOf(it) } ?: RecyclerView.NO_POSITION
                            notifyDataSetChanged()
                        }
                    }
                })
                // Cancel leaves the preferences untouched; onDismiss below still resets the
                // search.
                rootLayoutBinding.btnCancel.setOnClickListener {
                    dismiss()
                }
                rootLayoutBinding.btnOk.setOnClickListener {
                    var selectedLanguage: Language? = null
                    // selectedPosition indexes filtered, not all; the search moves it with the
                    // rows, and the size check keeps the read in range, otherwise
                    // selectedLanguage stays null.
                    if (changeLanguageAdapter.selectedPosition != RecyclerView.NO_POSITION && changeLanguageAdapter.filtered.size > changeLanguageAdapter.selectedPosition) {
                        selectedLanguage =
                            changeLanguageAdapter.filtered[changeLanguageAdapter.selectedPosition]
                    }
                    // The display name is stored even when nothing is selected, as an empty
                    // string, which onCreate later treats the same as "Default" and shows the
                    // system-language label for.
                    PrefsHelper.saveString(
                        "LOCATE_NAME_DISPLAY_SAVED",
                        selectedLanguage?.name.orEmpty()
                    )
                    // The label changes before the locale is applied, using the chosen display
                    // name, or the system-language label with nothing selected.
                    binding.txtSelectedLanguage.text = selectedLanguage?.let {
                        getString(R.string.language_selected, it.name)
                    } ?: getString(R.string.You_are_using_the_system_language)
                    dismiss()
                    // Three cases follow. A language with a country saves its code and country and
                    // sets a two-part locale, so code "pt" with country "BR" gives Locale("pt",
                    // "BR"). Code "default" leaves LOCATE_LANGUAGE_SAVED and LOCATE_COUNTRY_SAVED
                    // as they were and applies MediaUtils.getLocale. Anything else saves the code
                    // with an empty country and sets a language-only locale.
                    if (selectedLanguage?.country.orEmpty().isNotEmpty()) {
                        PrefsHelper.saveString("LOCATE_LANGUAGE_SAVED", selectedLanguage?.code.orEmpty())
                        PrefsHelper.saveString(
                            "LOCATE_COUNTRY_SAVED", selectedLanguage?.country.orEmpty()
                        )
                        localizationDelegate.setLocale(
                            this@HomeActivity,
                            Locale(
                                selectedLanguage?.code?.orEmpty() ?: "en",
                                selectedLanguage?.country?.orEmpty() ?: ""
                            )
                        )
                    } else if (selectedLanguage?.code == "default") {
                        val defaultLocale = MediaUtils.getLocale(this@HomeActivity)
                        // A device locale without a country is rebuilt from its language alone
                        // instead of getting an empty country.
                        if (defaultLocale.country.isNotEmpty()) {
                            localizationDelegate.setLocale(
                                this@HomeActivity,
                                Locale(
                                    defaultLocale.language,
                                    defaultLocale.country
                                )
                            )
                        } else {
                            localizationDelegate.setLocale(
                                this@HomeActivity,
                                Locale(defaultLocale.language)
                            )
                        }
                    } else {
                        // With no selection this path is taken too: an empty code is saved, and
                        // the locale falls back to Locale("en") through the elvis operator.
                        PrefsHelper.saveString("LOCATE_LANGUAGE_SAVED", selectedLanguage?.code.orEmpty())
                        PrefsHelper.saveString("LOCATE_COUNTRY_SAVED", "")
                        localizationDelegate.setLocale(
                            this@HomeActivity,
                            Locale(selectedLanguage?.code ?: "en")
                        )
                    }
                }
                // Every opening starts the list scrolled to the top, whatever was scrolled to last
                // time.
                onShow {
                    rootLayoutBinding.rvLanguage.scrollToPosition(0)
                }
                // Clearing the text fires afterTextChanged with an empty query, which restores the
                // full list and moves selectedPosition back to the selected language's row in it,
                // so the next opening starts unfiltered.
                onDismiss {
                    rootLayoutBinding.edtSearch.apply {
                        text.clear()
                        clearFocus()
                    }
                }
            }
    }
    /**
     * Assigned in onCreate before the llLanguage listener is set, which the lazy
     * changeLanguageDialog relies on.
     */
    private lateinit var changeLanguageAdapter: LanguageAdapter
    override fun getLayoutId(): Int = R.layout.home_activity
    override fun isEncoding(): Boolean = false

    /**
     * launchWhenResumed holds the permission request until the activity is resumed; when it is
     * granted, the file is opened by its absolute path, and when it is denied nothing happens.
     */
    override fun onClickSavedItem(file: File, position: Int) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        try {
            lifecycleScope.launchWhenResumed {
                val result = MediaUtils.permissionBuilder(this@HomeActivity)
                    .rationale(R.string.reject_permission)
                    .permissions(*permissions)
                    .build()
                    .request()
                if (result.isGranted) {
                    MediaUtils.openFile(this@HomeActivity, file.absolutePath)
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * The draft's session is stored as JSON in PrefsHelper under the folder's name and parsed with
     * sessionAdapter.
     */
    override fun onClickDraftItem(folder: File, position: Int) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        try {
            lifecycleScope.launchWhenResumed {
                val result = MediaUtils.permissionBuilder(this@HomeActivity)
                    .rationale(R.string.reject_permission)
                    .permissions(*permissions)
                    .build()
                    .request()
                if (result.isGranted) {

                    // A missing key yields the empty default; whether parsing then throws or
                    // returns null, sessionEntity stays null and the tap does nothing.
                    val sessionJson = PrefsHelper.getString(folder.name, "")
                    var sessionEntity: SessionEntity? = null
                    try {
                        sessionEntity = sessionAdapter.fromJson(sessionJson)
                    } catch (e: Exception) {

                    }

                    if (sessionEntity != null) {
                        // deleteFiles runs on the parsed session before it is handed to
                        // openSession with false.
                        sessionEntity.deleteFiles()
                        MediaUtils.openSession(this@HomeActivity, sessionEntity, false)
                    }

                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        // A banner hidden because ads are disabled is GONE and is not paused, but it is still
        // destroyed here, as it may have loaded before.
        binding.adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing is skipped for a banner hidden with GONE, which matches the visibility check in
        // onResume.
        if (binding.adView.visibility == View.VISIBLE) {
            binding.adView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The resume happens before the adsDisabled check, so a banner that was visible is resumed
        // and then hidden if ads have been disabled since.
        if (binding.adView.visibility == View.VISIBLE) {
            binding.adView.resume()
        }
        if (FilterPictureApplication.adsDisabled) {
            binding.adView.visibility = View.GONE
        }
        // The lists are reloaded on every resume, so files saved or drafted on other screens
        // appear when the user returns.
        lifecycleScope.launch {
            // Load the saved and the draft file lists concurrently.
            val mySavedDeferred = async {
                getMySavedFiles()
            }

            val myDraftDeferred = async {
                getMyDraftFiles()
            }

            val mySavedFiles = mySavedDeferred.await()
            val myDraftFiles = myDraftDeferred.await()

            savedAdapter.apply {
                // Only a load into an empty adapter runs the insert animation: the first resume
                // with 3 saved files calls notifyItemRangeInserted(0, 3), and later resumes redraw
                // everything with notifyDataSetChanged. An empty adapter that stays empty inserts
                // a range of 0.
                val needAnimation = files.isEmpty()

                files.clear()
                files.addAll(mySavedFiles)

                if (needAnimation) {
                    notifyItemRangeInserted(0, mySavedFiles.size)
                } else {
                    notifyDataSetChanged()
                }
            }

            draftAdapter.apply {
                val needAnimation = files.isEmpty()

                files.clear()
                files.addAll(myDraftFiles)

                if (needAnimation) {
                    notifyItemRangeInserted(0, myDraftFiles.size)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The banner stays hidden until billing has answered (onUnlocked / onPurchaseNotFound end in
     * refreshAdBanner), so a user who removed ads never sees it.
     */
    private fun initializeViews() {
        binding.adView.visibility = View.GONE
    }

    /**
     * onUnlocked and onPurchaseNotFound both end here, so the banner's visibility follows
     * adsDisabled at the moment billing answers; each visible call loads a new AdRequest.
     */
    fun refreshAdBanner() {
        if (FilterPictureApplication.adsDisabled) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.VISIBLE
            binding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onUnlocked() {
        refreshAdBanner()
    }

    override fun onPurchaseNotFound() {
        refreshAdBanner()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful photo pick is handled; any other result or request code falls through
        // to the base implementation alone.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MediaUtils.REQUEST_PICK_PHOTOS) {
                // Creation time of the session, also the base of each MediaEntity's createdTime.
                val createdTime = System.currentTimeMillis()

                // Each returned Uri is turned into a file path by MediaUtils.getRealPath.
                val absolutePaths = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
                    ?.map { uri ->
                        MediaUtils.getRealPath(this, uri)
                    }

                // Map each selected media absolutePath to a MediaEntity creating a createdTime with some offset.
                val mediaList = absolutePaths?.mapIndexed { index, absolutePath ->
                    MediaEntity(
                        imageRealPath = absolutePath,
                        createdTime = createdTime + index // Add some offset here.
                    )
                }

                // A missing extra or an empty selection stops here without creating a session.
                if (mediaList.isNullOrEmpty()) return

                val sessionEntity = SessionEntity(
                    createdTime = createdTime,
                    mediaList = mediaList.toMutableList()
                )

                // ratioMode was set by the portrait, landscape or square button just before the
                // picker was started, and is stored here as the integers -1, 0, 1 or 2.
                sessionEntity.ratioEditorMode =
                    when (FFmpegCommandGenerator.ratioMode) {
                        FFmpegCommandGenerator.RatioEditorMode.PORTRAIT -> -1
                        FFmpegCommandGenerator.RatioEditorMode.LANDSCAPE -> 0
                        FFmpegCommandGenerator.RatioEditorMode.SQUARE -> 1
                        FFmpegCommandGenerator.RatioEditorMode.NONE -> 2
                    }

                // CLEAR_TOP together with NO_ANIMATION and overridePendingTransition(0, 0) opens
                // DragDropActivity without a transition, passing the session as a Parcelable under
                // EXTRA_SESSION.
                Intent(this, DragDropActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                    putExtras(Bundle().apply {
                        putParcelable("EXTRA_SESSION", sessionEntity)
                    })

                    startActivity(this)
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                }

                return
            }

        }
    }
    /**
     * Back asks for a review only when the activity has been open for at least a minute since
     * onCreate set startTime, and at least ten days have passed since ASK_RATE_TIME. An unset time
     * reads as 0 and always passes that second check. Leaving 30 seconds after opening just
     * finishes; in the other case the review listener receives the activity instead of finish
     * being called here.
     */
    override fun onBackPressed() {
        val now = Date().time
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val lastAskRating = preferences?.getLong("ASK_RATE_TIME", 0L) ?: 0L

        if (now - startTime >= DateUtils.MINUTE_IN_MILLIS && now - lastAskRating >= 10 * DateUtils.DAY_IN_MILLIS) {
            reviewManager.requestReviewFlow().addOnCompleteListener(
                OnReviewCompleteListener(this)
            )
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // startTime is taken here, so the one-minute rule in onBackPressed counts from the
        // creation of this activity instance.
        Analytics.init(AnalyticsConfig.DEFAULT)
        startTime = Date().time
        reviewManager = (applicationContext ?: this).let { ReviewManagerFactory.create(it) }

        initializeViews()
        // The remove-ads key is appended to pendingItems before the BillingManager is built, so
        // that product is among the items it handles.
        billingManager = BillingManager(
            this, this,
            pendingItems.apply {
                add(FilterPictureApplication.removeAdsKey)
            }
        )
        // A stored name of "Default" is treated like an empty one and shows the system-language
        // label.
        if (PrefsHelper.getString("LOCATE_NAME_DISPLAY_SAVED", "").isNotEmpty() && PrefsHelper.getString(
                "LOCATE_NAME_DISPLAY_SAVED", ""
            ) != "Default"
        ) {
            binding.txtSelectedLanguage.text =
                getString(
                    R.string.language_selected,
                    PrefsHelper.getString("LOCATE_NAME_DISPLAY_SAVED", "")
                )
        } else {
            binding.txtSelectedLanguage.text =
                getString(R.string.You_are_using_the_system_language)
        }
        val savedLanguageCode = PrefsHelper.getString("LOCATE_LANGUAGE_SAVED", "")
        // Only when no language code is saved, and only once: the flag is written before
        // setLocale, so later launches with no saved code leave the locale alone.
        if (savedLanguageCode.isEmpty()) {
            val defaultLocaleSet =
                PrefsHelper.preferences.getBoolean("LOCATE_DEFAULT_FIRST_HAD_SET", false)
            if (!defaultLocaleSet) {
                val prefs = PrefsHelper.preferences
                prefs.edit {
                    putBoolean("LOCATE_DEFAULT_FIRST_HAD_SET", true)
                }
                localizationDelegate.setLocale(this, MediaUtils.getLocale(this))
            }
        }
        changeLanguageAdapter = LanguageAdapter()
        binding.llLanguage.setOnClickListener {
            // The isShowing check keeps a quick second tap from showing the same dialog again.
            if (!changeLanguageDialog.isShowing) {
                changeLanguageDialog.show()
            }
        }



        // Both rows scroll sideways and use SpacingDecoration, which pads only the outer ends of
        // each row.
        binding.rclSaved.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = true
            addItemDecoration(SpacingDecoration())
            adapter = savedAdapter
        }

        binding.rclDraft.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = true
            addItemDecoration(SpacingDecoration())
            adapter = draftAdapter
        }

        // The button is made unclickable until the permission request has finished, so repeated
        // taps cannot start several requests. It is made clickable again whether or not permission
        // was granted.
        binding.btnPortrait.setOnClickListener {
            @Suppress("NAME_SHADOWING")
            val view = it

            view.isClickable = false

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            try {
                lifecycleScope.launchWhenResumed {
                    val result = MediaUtils.permissionBuilder(this@HomeActivity)
                        .rationale(R.string.reject_permission)
                        .permissions(*permissions)
                        .build()
                        .request()
                    if (result.isGranted) {
                        // The ratio mode must be set before startDragDrop, because
                        // onActivityResult reads it when the picked photos come back.
                        FFmpegCommandGenerator.setRatioMode(FFmpegCommandGenerator.RatioEditorMode.PORTRAIT)
                        MediaUtils.startDragDrop(this@HomeActivity)
                    }

                    view.isClickable = true
                }
            } catch (e: Exception) {
                view.isClickable = true
            }
        }

        binding.btnLandscape.setOnClickListener {
            @Suppress("NAME_SHADOWING")
            val view = it

            view.isClickable = false

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            try {
                lifecycleScope.launchWhenResumed {
                    val result = MediaUtils.permissionBuilder(this@HomeActivity)
                        .rationale(R.string.reject_permission)
                        .permissions(*permissions)
                        .build()
                        .request()
                    if (result.isGranted) {
                        // Same flow as the portrait button, with the landscape mode stored for
                        // onActivityResult.
                        FFmpegCommandGenerator.setRatioMode(FFmpegCommandGenerator.RatioEditorMode.LANDSCAPE)
                        MediaUtils.startDragDrop(this@HomeActivity)
                    }

                    view.isClickable = true
                }
            } catch (e: Exception) {
                view.isClickable = true
            }
        }

        binding.btnSquare.setOnClickListener {
            @Suppress("NAME_SHADOWING")
            val view = it

            view.isClickable = false

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            try {
                lifecycleScope.launchWhenResumed {
                    val result = MediaUtils.permissionBuilder(this@HomeActivity)
                        .rationale(R.string.reject_permission)
                        .permissions(*permissions)
                        .build()
                        .request()
                    if (result.isGranted) {
                        // Same flow as the portrait button, with the square mode stored for
                        // onActivityResult.
                        FFmpegCommandGenerator.setRatioMode(FFmpegCommandGenerator.RatioEditorMode.SQUARE)
                        MediaUtils.startDragDrop(this@HomeActivity)
                    }

                    view.isClickable = true
                }
            } catch (e: Exception) {
                view.isClickable = true
            }
        }

        // Same guarded permission flow, but a grant opens MySavedActivity with no transition
        // animation.
        binding.llMySave.setOnClickListener {
            @Suppress("NAME_SHADOWING")
            val view = it

            view.isClickable = false

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            try {
                lifecycleScope.launchWhenResumed {
                    val result = MediaUtils.permissionBuilder(this@HomeActivity)
                        .rationale(R.string.reject_permission)
                        .permissions(*permissions)
                        .build()
                        .request()
                    if (result.isGranted) {
                        val intent = Intent(this@HomeActivity, MySavedActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        @Suppress("DEPRECATION")
                        overridePendingTransition(0, 0)
                    }

                    view.isClickable = true
                }
            } catch (e: Exception) {
                view.isClickable = true
            }
        }

        // Same guarded permission flow, but a grant opens MyDraftActivity with no transition
        // animation.
        binding.btnLinkDraft.setOnClickListener {
            @Suppress("NAME_SHADOWING")
            val view = it

            view.isClickable = false

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            try {
                lifecycleScope.launchWhenResumed {
                    val result = MediaUtils.permissionBuilder(this@HomeActivity)
                        .rationale(R.string.reject_permission)
                        .permissions(*permissions)
                        .build()
                        .request()
                    if (result.isGranted) {
                        val intent = Intent(this@HomeActivity, MyDraftActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        @Suppress("DEPRECATION")
                        overridePendingTransition(0, 0)
                    }

                    view.isClickable = true
                }
            } catch (e: Exception) {
                view.isClickable = true
            }
        }
        val permissions = arrayOf(
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        try {
            lifecycleScope.launchWhenResumed {
                val result = MediaUtils.permissionBuilder(this@HomeActivity)
                    .rationale(R.string.reject_permission)
                    .permissions(*permissions)
                    .build()
                    .request()
                if (result.isGranted) {

                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * An inner class, so its default spacing can come from the activity's getDimensionSize; each
     * instance reads _5dp when it is created.
     */
    inner class SpacingDecoration(
        private val spacing: Int = getDimensionSize(R.dimen._5dp)
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // Only the outer ends get spacing: with 4 items, item 0 gets a left offset and item 3
            // a right offset, while a single item gets both. Gaps between items come from
            // elsewhere, since none are added here.
            if (position == 0) {
                outRect.left = spacing
            }

            if (position == state.itemCount - 1) {
                outRect.right = spacing
            }
        }

    }
}
