/*
 * Builds the about screen as four cards through the about library's builders: the app header with
 * version and licenses, the author links, bug reporting, and icon credits. getMaterialAboutList
 * creates one card builder at a time, adds its items, and appends the built card to the list
 * builder, so display order is call order. Click actions run later, when an item is tapped, and
 * call requireContext() at that moment, so they need the fragment to be attached. Outbound intents
 * are checked with resolveActivity before starting and fall back to a long toast when no app can
 * handle them.
 */
package xyz.elritix.live_for_reddit.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.danielstone.materialaboutlibrary.MaterialAboutFragment
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem
import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard
import com.danielstone.materialaboutlibrary.model.MaterialAboutList
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder

import java.util.Locale

import xyz.elritix.live_for_reddit.BuildConfig
import xyz.elritix.live_for_reddit.R

/**
 * Top-level about screen fragment. Consists of multiple cards with title items and action items.
 */

class AboutFragment : MaterialAboutFragment() {
    /**
     * The library applies this style resource to the card list it renders.
     */
    override fun getTheme() = R.style.AboutLibTheme

    /**
     * The version subtext joins a fixed version string with the build type, upper-cased with
     * Locale.US so the device language cannot change it. A release build shows 2.0.5-RELEASE and a
     * debug build shows 2.0.5-DEBUG.
     */
    override fun getMaterialAboutList(context: Context): MaterialAboutList {
        val aboutCards = MaterialAboutList.Builder()

        // Card #1 - App Info card
        val appInfoCard = MaterialAboutCard.Builder()

        // App header - Icon, Name
        appInfoCard.addItem(
            MaterialAboutTitleItem.Builder().icon(R.mipmap.ic_launcher).text(R.string.app_name)
                .build()
        )

        // Version info
        appInfoCard.addItem(
            MaterialAboutActionItem.Builder().text("Version")
                .icon(R.drawable.ic_version)
                .subText("2.0.5-${BuildConfig.BUILD_TYPE.uppercase(Locale.US)}")
                .build()
        )

        // License info
        appInfoCard.addItem(
            MaterialAboutActionItem.Builder().text("Licenses").icon(R.drawable.ic_licenses)
                .setOnClickAction(object : MaterialAboutItemOnClickAction {
                    // Launch the activity showing all the libraries using AboutLibraries
                    override fun onClick() {
                        // The configuration is built anew on each tap with a dark activity style
                        // and a fixed title. start() then opens the license listing as a separate
                        // activity from the current context.
                        val libraryBuilder = LibsBuilder().withActivityTitle("Open Source Licenses")
                            .withActivityStyle(Libs.ActivityStyle.DARK)
                        libraryBuilder.start(requireContext())
                    }

                }).build()
        )
        // The first card has no title, so the title item with the app icon and name serves as its
        // header.
        aboutCards.addCard(appInfoCard.build())

        // Card #2 - Contact info
        val infoCard = MaterialAboutCard.Builder()
        infoCard.title("Author")

        // Author link
        infoCard.addItem(
            MaterialAboutActionItem.Builder()
                .text("Jane Doe")
                .subText("https://author.example")
                .icon(R.drawable.ic_github)
                .setOnClickAction { ActionUtils.openWebURL("https://author.example", requireContext()) }
                .build()
        )

        // Email
        infoCard.addItem(
            MaterialAboutActionItem.Builder()
                .text("Contact me").subText("developer@mail.example")
                .icon(R.drawable.ic_email)
                .setOnClickAction { ActionUtils.sendEmail("developer@mail.example", requireContext()) }
                .build()
        )
        // Both contact items hand off to ActionUtils with a context fetched when the item is
        // clicked, not when the list is built.
        aboutCards.addCard(infoCard.build())

        // Card #3 - Contact card
        val contactCard = MaterialAboutCard.Builder()
        contactCard.title("Support Development")

        // Bug-report
        contactCard.addItem(
            MaterialAboutActionItem.Builder()
                .text("Report a Bug")
                .subText("Something broken in the app? Let me know!")
                .icon(R.drawable.ic_bug)
                .setOnClickAction(object : MaterialAboutItemOnClickAction {
                    // Mail intent with bug report subject
                    override fun onClick() {
                        // ACTION_SENDTO with a mailto URI restricts matching to email apps. The
                        // subject extra pre-fills a bracketed bug tag ending in a space, so the
                        // user can keep typing after it.
                        val mailUri = Uri.parse("mailto:developer@mail.example")
                        val mailtoIntent = Intent(Intent.ACTION_SENDTO, mailUri).apply {
                            putExtra(Intent.EXTRA_SUBJECT, "[BUG: Live for reddit] ")
                        }
                        // resolveActivity returns null when no installed app handles the intent.
                        // Checking first avoids the ActivityNotFoundException that startActivity
                        // would throw, and shows a toast instead.
                        if (mailtoIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(mailtoIntent)
                        } else {
                            // Show toast asking to install email app
                            Toast.makeText(
                                requireContext(), "Couldn't open email app, make sure you have one installed",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
                .build()
        )
        aboutCards.addCard(contactCard.build())

        // Card 4 - Credits card
        val creditsCard = MaterialAboutCard.Builder()
        creditsCard.title("Credits")
        creditsCard.addItem(
            MaterialAboutActionItem.Builder().text("Sport Icons - Color Sport Elements")
                .subText("By Freepik - Flaticon Basic License")
                .icon(R.drawable.ic_credits)
                .setOnClickAction(object : MaterialAboutItemOnClickAction {
                    // Open sport icons link
                    override fun onClick() {
                        // ACTION_VIEW with an https URI matches installed browsers, and it uses
                        // the same resolve-then-toast pattern as the bug report.
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.flaticon.com/packs/color-sport-elements")
                        )
                        if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(browserIntent)
                        } else {
                            // Show toast asking to install browser app
                            Toast.makeText(
                                requireContext(), "Couldn't open browser app, make " +
                                        "sure you have one installed", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }).build()
        )
        aboutCards.addCard(creditsCard.build())
        // The list holds four cards, in the order app info, author, support development and
        // credits.
        return aboutCards.build()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
