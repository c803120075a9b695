// Stand-in for the Branch deep-link SDK's BranchError (io.branch.referral, not served).
package io.branch.referral;

public class BranchError {
}
