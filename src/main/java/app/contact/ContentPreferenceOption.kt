/*
 * Defines the three content-preference screens as a closed set of Parcelable options, each giving
 * a title string resource and an analytics screen-name value used as its key. The subclasses carry
 * no fields, so parcelling only has to recover which subclass was written. Each one writes a
 * single int that its CREATOR reads and discards before building a new instance.
 */
package app.contact

import analytics2.AnalyticsTracker.ScreenName.CONTENT_PREFERENCES as CONTENT_PREFERENCE
import analytics2.AnalyticsTracker.ScreenName.HOME_PAGE
import analytics2.AnalyticsTracker.ScreenName.YOUR_READS
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import uk.co.patient.rennevo.R

sealed class ContentPreferenceOption : Parcelable {

    /**
     * Keyed by the CONTENT_PREFERENCES screen name, which is imported here under the alias
     * CONTENT_PREFERENCE.
     */
    class ContentPreference : ContentPreferenceOption() {
        override val titleRes: Int get() = R.string.text_content_pref_description
        override val preferenceKey: String get() = CONTENT_PREFERENCE.value

        override fun describeContents() = 0

        /**
         * This int is the only parcel content and is consumed by createFromParcel, so both sides
         * must change together or later reads from the same parcel shift.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ContentPreference> {
            override fun createFromParcel(source: Parcel): ContentPreference {
                source.readInt()
                // Neither this class nor the base overrides equals, so the restored object is not
                // == to the one written; compare options by type instead.
                return ContentPreference()
            }

            override fun newArray(size: Int): Array<ContentPreference?> {
                return arrayOfNulls<ContentPreference>(size)
            }
        }
    }

    class HomePagePreference : ContentPreferenceOption() {
        override val titleRes: Int get() = R.string.text_content_pref_description_on_login
        override val preferenceKey: String get() = HOME_PAGE.value

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<HomePagePreference> {
            override fun createFromParcel(source: Parcel): HomePagePreference {
                source.readInt()
                return HomePagePreference()
            }

            override fun newArray(size: Int): Array<HomePagePreference?> {
                return arrayOfNulls(size)
            }
        }
    }

    class YourReadsPreference : ContentPreferenceOption() {
        override val titleRes: Int get() = R.string.text_read_section_content_pref_description
        override val preferenceKey: String get() = YOUR_READS.value

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<YourReadsPreference> {
            override fun createFromParcel(source: Parcel): YourReadsPreference {
                source.readInt()
                return YourReadsPreference()
            }

            override fun newArray(size: Int): Array<YourReadsPreference?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The annotation lets lint check that only string resource IDs are returned.
     */
    @get:StringRes
    abstract val titleRes: Int
    abstract val preferenceKey: String
}
