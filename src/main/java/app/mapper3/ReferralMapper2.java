/*
 * Converts a flu jab evaluation into CDS widget content: content and format are copied with
 * empty-string defaults, and each event becomes a widget action whose slot is mapped to widget
 * params. A null evaluation yields two empty strings and no actions. Reverse mapping throws.
 */
package app.mapper3;

import java.util.ArrayList;
import java.util.List;
import app.cds.entity.CdsWidgetAction;
import app.cds.entity.CdsWidgetContent;
import app.cds.entity.CdsWidgetParams;
import app.flujab.FluJabEvaluation;
import app.flujab.FluJabEvent;
import app.flujab.FluJabSlot;

public final class ReferralMapper2 extends Mapper<FluJabEvaluation, CdsWidgetContent>
{
    private List<CdsWidgetAction> mapActions(List<FluJabEvent> input)
    {

        List<CdsWidgetAction> result = new ArrayList<>();

        // A null or empty event list gives an empty ArrayList, not null; events keep their order.
        if (input != null && !input.isEmpty())
        {

            for (FluJabEvent event : input)
            {

                // A null event in the list throws here, since its getters are called without a
                // check.
                result.add(new CdsWidgetAction(event.getType() != null ? event.getType() : "",
                                               event.getMessage() != null ? event.getMessage() : "",
                                               mapItem(event.getParams())));

            }

        }
        return result;
    }

    @Override
    public CdsWidgetContent map(FluJabEvaluation userAccount)
    {
        return new CdsWidgetContent(userAccount != null && userAccount.getContent() != null ? userAccount.getContent() : "",
                                    userAccount != null && userAccount.getFormat() != null ? userAccount.getFormat() : "",
                                    mapActions(userAccount != null ? userAccount.getActions() : null));
    }

    private CdsWidgetParams mapItem(FluJabSlot toMap)
    {
        // A null slot or a missing part becomes an empty string, so every action carries params.
        return new CdsWidgetParams(toMap != null && toMap.getServiceId() != null ? toMap.getServiceId() : "",
                                   toMap != null && toMap.getGpSlotType() != null ? toMap.getGpSlotType() : "");
    }

    @Override
    public FluJabEvaluation reverseMap(CdsWidgetContent cdsWidgetItem)
    {
        throw new IllegalArgumentException("This mapping is not implemented");
    }
}
