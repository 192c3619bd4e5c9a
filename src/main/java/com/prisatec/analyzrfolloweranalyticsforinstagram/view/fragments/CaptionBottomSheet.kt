/*
 * Shows a post caption in a bottom sheet and copies either the whole caption or only its hashtags
 * to the clipboard. The caption travels in the fragment arguments under the key "caption":
 * newInstance writes it, and onCreateView reads it into the caption field before wiring both
 * buttons, which read that field.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.igpro.statistics.analyzing.R
import java.util.regex.Pattern

class CaptionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Putting the caption in the arguments Bundle, not just a field, lets it come back when
         * the system recreates the fragment.
         */
        fun newInstance(caption: String): CaptionBottomSheet {
            val result = CaptionBottomSheet()
            result.arguments = Bundle().apply { putString("caption", caption) }
            return result
        }
    }

    var caption: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root: View = inflater.inflate(R.layout.dialog_bottom_sheet_post_text, container, false)
        // Null if the arguments lack the key, in which case the hashtag button does nothing.
        caption = arguments?.getString("caption")

        val txtCaption = root.findViewById<TextView>(ViewIds.txt_caption)
        txtCaption.text = caption

        root.findViewById<TextView>(ViewIds.btn_copy).setOnClickListener {
            try {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("insta-downloader", caption)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), getString(R.string.copy_clipboard_message), Toast.LENGTH_LONG).show()
            } catch (ex: Exception) {
            }
        }

        root.findViewById<TextView>(ViewIds.btn_copy_hash).setOnClickListener {
            try {
                caption?.let {
                    val tags = arrayListOf<String>()

                    // Each match is a # followed by one or more word characters, so "Sunset #beach
                    // #sun_set!" yields "#beach" and "#sun_set", and a lone "#" is skipped.
                    val pattern = Pattern.compile("(#\\w+)")
                    val matcher = pattern.matcher(it)

                    while(matcher.find()) {
                        matcher.group(1)?.let { it1 -> tags.add(it1) }
                    }

                    // Joining gives "#beach #sun_set". With no tags, an empty string is still
                    // copied and the toast still shows.
                    val hashTags = tags.joinToString(" ")

                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("insta-downloader", hashTags)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), getString(R.string.copy_clipboard_message), Toast.LENGTH_LONG).show()
                }
            } catch (ex: Exception) {
            }
        }

        return root
    }

}
