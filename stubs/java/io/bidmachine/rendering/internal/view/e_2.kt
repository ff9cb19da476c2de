// Stand-in for BidMachine: compile surface only.
package io.bidmachine.rendering.internal.view

class e_2
