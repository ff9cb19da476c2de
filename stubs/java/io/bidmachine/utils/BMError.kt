// Stand-in for BidMachine: compile surface only.
package io.bidmachine.utils

class BMError
