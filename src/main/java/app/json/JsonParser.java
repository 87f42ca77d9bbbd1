package app.json;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.ParcelableItem;

public interface JsonParser<ModelType extends ParcelableItem> {
    /**
     * Parses a single json object to corresponding model type
     * @param json The json object to parse
     * @return The parsed model object
     * @throws JSONException if the json cannot be read
     */
    ModelType parse(JSONObject json) throws JSONException;

    StringListParser STRING_LIST_PARSER = StringListParser.INSTANCE;

    final class StringListParser {
        static final StringListParser INSTANCE = new StringListParser();

        private StringListParser() {}

        public final List<String> parseStringList(JSONArray jsonArray) throws JSONException {
            List<String> result;
            // A null array yields CollectionsKt.emptyList() rather than a new list.
            if (jsonArray != null) {
                Iterable jsonSequence = RangesKt.until(0, jsonArray.length()) ;
                result = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(jsonSequence, 10));
                // The iterator is cast to IntIterator to read plain ints, each used as an index into
                // jsonArray; any other iterator type throws ClassCastException.
                Iterator jsonIterator = jsonSequence.iterator();

                while(jsonIterator.hasNext()) {
                    int it = ((IntIterator)jsonIterator).nextInt();
                    result.add(jsonArray.getString(it));
                }
            } else {
                result = CollectionsKt.emptyList();
            }

            return result;
        }
    }
}
