package com.galdelia.pulze247.info;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ContractExpiryActivity;

/**
 * Help page of ContractExpiryActivity, showing the static text of
 * activity_contracts_expiring_info. ContractExpiryActivity finishes itself when it opens this
 * page, so Back and Up start it again.
 */
public class ContractsExpiringInfo extends InfoPageActivity {

    @Override
    int getLayout() {
        return R.layout.activity_contracts_expiring_info;
    }

    @Override
    int getSectionCount() {
        // Five sections use textView18 to textView27, so all of those must be in the layout.
        return 5;
    }

    @Override
    Class<?> getReturnPage() {
        return ContractExpiryActivity.class;
    }
}
