/*
 * Builds a ScreenModel from a ResearchManagerConfig. It takes four parts out of the config and
 * runs each through its own single-purpose mapper. reverseMap always throws.
 */
package app.mapper2;

import app.config.BooleanPair;
import app.config.EnabledFlag2;
import app.config.ResearchManagerConfig;
import app.config.ToggleState;
import app.config.VisibleFlag;
import app.imagerow.ScreenModel;
import app.mapper3.Mapper;

public final class CompositeMapper extends Mapper<ResearchManagerConfig, ScreenModel> {
    @Override
    public ScreenModel map(ResearchManagerConfig researchManagerConfig) {
        TwoStateMapper twoStateMapper = new TwoStateMapper();
        // A null config makes every part null, and each sub-mapper maps null to false values, so
        // the result is a ScreenModel of all-false flags rather than null.
        ToggleState settings = researchManagerConfig != null ? researchManagerConfig.getOptions() : null;
        TwoFlagMapper twoFlagMapper = new TwoFlagMapper();
        BooleanPair booleanPair = researchManagerConfig != null ? researchManagerConfig.getSettings() : null;
        BooleanFlagMapper booleanFlagMapper = new BooleanFlagMapper();
        EnabledFlag2 enabledFlag2 = researchManagerConfig != null ? researchManagerConfig.getConfig() : null;
        SingleFlagMapper singleFlagMapper = new SingleFlagMapper();
        VisibleFlag visibleFlag = researchManagerConfig != null ? researchManagerConfig.getLimits() : null;

        // Argument order must match ScreenModel's constructor: the parts from getOptions,
        // getSettings, getConfig and getLimits, in that order.
        return new ScreenModel(twoStateMapper.map(settings), twoFlagMapper.map(booleanPair),
                booleanFlagMapper.map(enabledFlag2), singleFlagMapper.map(visibleFlag));
    }

    @Override
    public ResearchManagerConfig reverseMap(ScreenModel screenModel) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
