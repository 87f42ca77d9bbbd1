/*
 * Maps a key and its list of values to ContactDetails, joining the values with a bare comma, so
 * values a and b become "a,b".
 */
package app.mapping4;

import app.articles.StringUtils;
import app.booking3.ContactDetails;
import app.mapper3.Mapper;
import app.model.Pair;

public class PairMapper extends Mapper<Pair, ContactDetails>
{

	@Override
    public ContactDetails map2(Pair from)
	{
		String info = StringUtils.join(from.getValues(), ",");
		return new ContactDetails(from.getKey(), info);
	}

	@Override
    public Pair reverse(ContactDetails to) {
		return null;
	}

}
