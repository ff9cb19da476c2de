// Stand-in for the Liftoff/Vungle ad payload (R8-renamed) in the merged dispatch classes; compile surface only.
package adresponse

class AdResponseData
